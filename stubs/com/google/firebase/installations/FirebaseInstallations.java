// Stand-in for Firebase (com.google.firebase.installations.FirebaseInstallations): only the members the bundled fragments call.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static Object d(com.google.firebase.installations.FirebaseInstallations p0) { return standin.FragmentCalls.note("FirebaseInstallations.d", p0); }
}
