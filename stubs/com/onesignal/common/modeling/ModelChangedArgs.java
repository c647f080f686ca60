// Stand-in for the OneSignal SDK (com.onesignal.common.modeling.ModelChangedArgs): only the members the bundled fragments call.
package com.onesignal.common.modeling;

public class ModelChangedArgs {
}
