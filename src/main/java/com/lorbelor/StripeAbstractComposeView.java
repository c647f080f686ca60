/*
 * Lets a React Native view supply composable content. Subclasses implement Content, and each
 * nested compose view forwards its own Content call to the owner, so both draw the same thing.
 * composeContent re-enters Content with the lowest bit of changed set.
 */
package com.lorbelor;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AbstractComposeView;

import kotlin.Unit;

/** A React Native view whose content is a composable, shown through an inner compose view. */
public abstract class StripeAbstractComposeView extends FrameLayout {
    public StripeAbstractComposeView(Context context) {
        super(context);
    }

    /**
     * Called from both nested views' Content with the composer and flags they received.
     */
    public abstract void Content(Composer composer, int changed);

    /** The compose view inside, which draws the outer view's content. */
    public static final class InnerComposeView extends AbstractComposeView {
        private final StripeAbstractComposeView owner;

        public InnerComposeView(Context context, StripeAbstractComposeView owner) {
            super(context);
            this.owner = owner;
        }

        @Override
        public void Content(Composer composer, int changed) {
            // Pure forwarding: the flags reach the owner unchanged.
            owner.Content(composer, changed);
        }

        /** Recomposes the content, as the restart scope does. */
        public static Unit composeContent(InnerComposeView view, int changed, Composer composer, int force) {
            // Sets the lowest bit of changed, so 0 becomes 1 and 4 becomes 5; a value that already
            // has the bit set stays the same.
            view.Content(composer, changed | 1);
            return Unit.INSTANCE;
        }
    }

    /** The compose view used where the inner view cannot be, with the same content. */
    public static final class CompatView extends AbstractComposeView {
        private final StripeAbstractComposeView owner;

        public CompatView(Context context, StripeAbstractComposeView owner) {
            super(context);
            this.owner = owner;
        }

        @Override
        public void Content(Composer composer, int changed) {
            owner.Content(composer, changed);
        }

        public static Unit composeContent(CompatView view, int changed, Composer composer, int force) {
            // Behaves the same as InnerComposeView.composeContent.
            view.Content(composer, changed | 1);
            return Unit.INSTANCE;
        }
    }
}
