/*
 * A text button for the editor's toolbar that switches between a save label and an accept label,
 * depending on which panel is open. On click it reports either a save or an accept to the editor's
 * UiStateMenu. When attached to a window, it registers itself with the StateHandler found in its
 * context and caches the UiStateMenu. On detach it unregisters. Refreshes arrive through
 * onToolChanged, which the event accessor schedules after menu events.
 */
package com.prinono.fruitlabapp.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinono.fruitlabapp.R;

import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

public class CustomAcceptButton extends TextView implements View.OnClickListener {

    /**
     * Instantiates a new Accept button.
     *
     * @param context the context
     */
    public CustomAcceptButton(@NonNull final Context context) {
        super(context);
        // saveText must be set before init(), which reads it. When getPSDK returns true, the label
        // is pesdk_editor_save_image, and when it returns false, the label is pesdk_editor_save.
        // The other two constructors keep the same order.
        saveText = ExtensionsKt.getPSDK(context) ? R.string.pesdk_editor_save_image : R.string.pesdk_editor_save;
        init();
    }

    @SuppressWarnings("unused")
    public CustomAcceptButton(@NonNull final Context context,
                              @Nullable final AttributeSet attrs) {
        super(context, attrs);
        saveText = ExtensionsKt.getPSDK(context) ? R.string.pesdk_editor_save_image : R.string.pesdk_editor_save;

        init();
    }

    @SuppressWarnings("unused")
    public CustomAcceptButton(@NonNull final Context context,
                              @Nullable final AttributeSet attrs,
                              final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        saveText = ExtensionsKt.getPSDK(context) ? R.string.pesdk_editor_save_image : R.string.pesdk_editor_save;
        init();
    }


    /**
     * The UiState is responsible for the visibility state.
     */
    private UiStateMenu uiStateMenu;


    // <editor-fold defaultstate="collapsed" desc="Initialization">
    private void init() {
        setText(saveText);
        setOnClickListener(this);
    }
    // </editor-fold>

    protected void onImageBroken(@NonNull final LoadState loadState) {
        // Unlike GONE, INVISIBLE keeps the button's layout space while the source image is broken.
        setVisibility(loadState.isSourceBroken() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * This will be called if a new Tool gets active.
     */
    protected void onToolChanged() {
        // The method returns early, leaving label and visibility unchanged, in three cases: no
        // menu was obtained because the button is not attached or no StateHandler exists, no tool
        // is current, or the tool panel is not attached.
        AbstractToolPanel toolPanel = uiStateMenu != null ? uiStateMenu.getCurrentTool() : null;

        if (toolPanel == null || !toolPanel.isAttached()) {
            return;
        }

        /*
         * Only shown when the current tool can be cancelled.
         */
        setVisibility(toolPanel.isCancelable() ? VISIBLE : GONE);

        // Putting the literal first keeps a null panel id from throwing. The main menu panel shows
        // the save label, and every other panel shows the accept label.
        if ("imgly_tool_mainmenu".equals(uiStateMenu.getCurrentPanelData().getId())) {
            setText(saveText);
        } else {
            setText(confirmText);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            StateHandler stateHandler = StateHandler.findInViewContext(getContext());
            stateHandler.registerSettingsEventListener(this);
            // If no StateHandler is found, the exception is only printed, and uiStateMenu keeps
            // its earlier value, which is null on the first attach.
            uiStateMenu = stateHandler.getStateModel(UiStateMenu.class);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            StateHandler.findInViewContext(getContext()).unregisterSettingsEventListener(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The action depends on the label currently shown. Text equal to the resolved confirm
        // string sends notifyAcceptClicked. Anything else, including the save label, sends
        // notifySaveClicked.
        if(getText().toString().equals(getContext().getString(confirmText))){
            uiStateMenu.notifyAcceptClicked();
        } else{
            uiStateMenu.notifySaveClicked();

        }

    }

    private final int confirmText = R.string.pesdk_editor_accept;
    private final int saveText;
}
