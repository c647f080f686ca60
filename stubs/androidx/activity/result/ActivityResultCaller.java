// Stand-in for androidx.activity.result.ActivityResultCaller (AndroidX Activity is not served here): the interface type the payments fragments hand on.
package androidx.activity.result;

/**
 * Unlike AndroidX, this interface declares no registerForActivityResult methods.
 */
public interface ActivityResultCaller {
}
