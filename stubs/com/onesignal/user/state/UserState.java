// Stand-in for the OneSignal SDK (com.onesignal.user.state.UserState): only the members the bundled fragments call.
package com.onesignal.user.state;

public class UserState {
}
