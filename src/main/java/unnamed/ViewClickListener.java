/*
 * DebouncingOnClickListener ignores further clicks until it re-enables itself after handling the
 * current one, so a fast double tap reaches onViewClicked once. Subclasses only supply a method
 * reference.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import java.util.function.Consumer;

/**
 * What the view bindings' click listeners share: a debounced click handed to the screen's
 * onViewClicked.
 */
public class ViewClickListener extends DebouncingOnClickListener {
    public final Consumer<View> onViewClicked;

    public ViewClickListener(Consumer<View> onViewClicked) {
        this.onViewClicked = onViewClicked;
    }

    @Override
    public void doClick(View view) {
        onViewClicked.accept(view);
    }
}
