package com.ralronia.aegis.ui.view

import android.content.Context
import android.util.AttributeSet
import com.ralronia.aegis.ui.view.internal.PlayerControlViewBase

/**
 * A view that provides on-screen player controls.
 *
 * You can set the [VdoParamsGenerator] to customize VdoParams.
 */
class VdoPlayerControlView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    PlayerControlViewBase(context, attrs, defStyle) {

    /**
     * Delegates to the base class without changing the generator.
     */
    override fun setVdoParamsGenerator(vdoParamsGenerator: VdoParamsGenerator?) {
        super.setVdoParamsGenerator(vdoParamsGenerator)
    }
}
