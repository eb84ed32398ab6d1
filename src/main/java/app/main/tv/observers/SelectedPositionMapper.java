/*
 * Mapping function that records a selected menu position and returns the menu model with that
 * position applied.
 */
package app.main.tv.observers;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectedPositionMapper extends Lambda implements Function1 {
    public final int position;
    public final MenuItemSelector.Updater parent;

    public SelectedPositionMapper(int position, MenuItemSelector.Updater updater) {
        super(1);
        this.position = position;
        this.parent = updater;
    }

    @Override
    public Object invoke(Object value) {
        LiveData liveData = (LiveData) value;
        // The position is saved under SELECTED_POS_KEY before the model is read, so it is stored
        // even when the LiveData holds no model.
        this.parent.this$0.viewModel.state.set("SELECTED_POS_KEY", this.position);
        MainMenuModel menuModel = (MainMenuModel) liveData.getValue();
        if (menuModel != null) {
            // Mask 1 keeps the original value of the first copied field, which is passed as null,
            // and sets the second field to the position.
            menuModel = MainMenuModel.copy$default(menuModel, null, this.position, 1);
        }
        // Returns null when the LiveData has no value.
        return menuModel;
    }
}
