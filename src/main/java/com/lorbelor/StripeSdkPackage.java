/*
 * Registers the module and four view managers with React Native. createNativeModules keeps the
 * module it creates. The view factories read that field each time a view is built, so card and
 * address views must be created after createNativeModules has run.
 */
package com.lorbelor;

import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.lorbelor.addresssheet.AddressSheetView;

import java.util.List;
import java.util.function.Function;

/** The package the React Native host loads: the payments module and the managers of its views. */
public final class StripeSdkPackage implements ReactPackage {
    private StripeSdkModule module;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        module = new StripeSdkModule(reactContext);
        return List.of(module);
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Each entry pairs a JS component name with a factory; GooglePayButtonView is the only
        // view built without the module.
        return List.of(new Manager("CardField", context -> new CardFieldView(context, module)),
                new Manager("CardForm", context -> new CardFormView(context, module)),
                new Manager("GooglePayButton", GooglePayButtonView::new),
                new Manager("AddressSheetView", context -> new AddressSheetView(context, module)));
    }

    /** Makes the views of one JS component; they send their events through the package's module. */
    private static final class Manager extends SimpleViewManager<View> {
        /**
         * The component name JS uses.
         */
        private final String name;
        private final Function<ThemedReactContext, View> create;

        Manager(String name, Function<ThemedReactContext, View> create) {
            this.name = name;
            this.create = create;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public View createViewInstance(ThemedReactContext reactContext) {
            // Builds a new view on every call; the manager keeps no reference to it.
            return create.apply(reactContext);
        }
    }
}
