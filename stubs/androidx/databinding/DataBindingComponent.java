// Stand-in for androidx.databinding.DataBindingComponent (AndroidX Data Binding is not served
// here): the marker interface of generated binding components.
package androidx.databinding;

public interface DataBindingComponent {
}
