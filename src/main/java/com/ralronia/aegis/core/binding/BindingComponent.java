package com.ralronia.aegis.core.binding;

import androidx.databinding.DataBindingComponent;

/**
 * The module's binding component. The module binds no custom adapters, so it has no members.
 */
public interface BindingComponent extends DataBindingComponent {
}
