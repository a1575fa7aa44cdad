/*
 * Connects CustomAcceptButton instances to the editor's state event system, where five menu events
 * lead to one action: entering a tool, leaving it, leaving and reverting, accepting and leaving,
 * and an accept click. That action is a refresh of the button through its onToolChanged method.
 * The add method and each event handler arm one shared TimeOutObject with 30 and the button. The
 * object's callback then calls onToolChanged on that button. All five events are registered as
 * synchrony events, and none as main-thread or worker-thread events.
 */
package com.prinono.fruitlabapp.utility;

import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_AND_LEAVE;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_TOOL;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.utils.TimeOutObject;

/**
 * The class $CustomAcceptButton_EventAccessor represents a generic accessor of the class CustomAcceptButton.
 * It is part of the State implementation to enable the usage of the {@link ly.img.android.pesdk.backend.model.state.manager.StateHandler}
 */
@Deprecated
public class $CustomAcceptButton_EventAccessor extends $EventSet
        implements $EventCall_UiStateMenu_ENTER_TOOL.Synchrony<CustomAcceptButton>,
        $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.Synchrony<CustomAcceptButton>,
        $EventCall_UiStateMenu_ACCEPT_AND_LEAVE.Synchrony<CustomAcceptButton>,
        $EventCall_UiStateMenu_LEAVE_TOOL.Synchrony<CustomAcceptButton>,
        $EventCall_UiStateMenu_ACCEPT_CLICKED.Synchrony<CustomAcceptButton> {

    /**
     * This event names will accepted and forwarded into:
     * <ul>
     * <li>UiStateMenu.ENTER_TOOL</li>
     * <li>UiStateMenu.LEAVE_AND_REVERT_TOOL</li>
     * <li>UiStateMenu.ACCEPT_AND_LEAVE</li>
     * <li>UiStateMenu.LEAVE_TOOL</li>
     * <li>UiStateMenu.ACCEPT_CLICKED</li>
     * </ul>
     * Handled by: {@link #$callEvent_UiStateMenu_ENTER_TOOL(CustomAcceptButton, boolean)},
     * {@link #$callEvent_UiStateMenu_LEAVE_AND_REVERT_TOOL(CustomAcceptButton, boolean)},
     * {@link #$callEvent_UiStateMenu_ACCEPT_AND_LEAVE(CustomAcceptButton, boolean)},
     * {@link #$callEvent_UiStateMenu_LEAVE_TOOL(CustomAcceptButton, boolean)},
     * {@link #$callEvent_UiStateMenu_ACCEPT_CLICKED(CustomAcceptButton, boolean)}
     */
    private static final String[] synchronyEventNames = {"UiStateMenu.ENTER_TOOL", "UiStateMenu.LEAVE_AND_REVERT_TOOL", "UiStateMenu.ACCEPT_AND_LEAVE", "UiStateMenu.LEAVE_TOOL", "UiStateMenu.ACCEPT_CLICKED"};
    /**
     * Both lists are empty because all five handled events are registered only under synchrony.
     * The getters below return these static arrays themselves, not copies.
     */
    private static final String[] mainThreadEventNames = {};
    private static final String[] workerThreadEventNames = {};
    // Timeout Object for event call from: ENTER_TOOL, LEAVE_AND_REVERT_TOOL, ACCEPT_AND_LEAVE, LEAVE_TOOL, ACCEPT_CLICKED
    private TimeOutObject<CustomAcceptButton> onToolChanged = new TimeOutObject<>().setCallback(new TimeOutObject.Callback<CustomAcceptButton>() {
        @Override
        public void onTimeOut(CustomAcceptButton bean) {
            // The bean is the button that was passed to setTimeOut. A single TimeOutObject serves
            // every button added to this accessor, so all registrations and events go through the
            // same object.
            bean.onToolChanged();
        }
    });

    @Override
    public synchronized void add(Object obj) {
        // The cast assumes that only CustomAcceptButton objects are added here. Any other type
        // throws ClassCastException before super.add can register it.
        CustomAcceptButton bean = (CustomAcceptButton) obj;
        super.add(bean);

        // If the inherited initStates set already holds any of the five event names when the
        // button is added, the refresh is scheduled at once. A button that joins after such an
        // event still gets its label and visibility set. Otherwise it waits for the next event.
        if (
                initStates.contains("UiStateMenu.ENTER_TOOL") ||

                        initStates.contains("UiStateMenu.LEAVE_TOOL") ||

                        initStates.contains("UiStateMenu.LEAVE_AND_REVERT_TOOL") ||

                        initStates.contains("UiStateMenu.ACCEPT_AND_LEAVE") ||

                        initStates.contains("UiStateMenu.ACCEPT_CLICKED")
                ) {
            onToolChanged.setTimeOut(30, bean);
        }

    }

    @Override
    public String[] getSynchronyEventNames() {
        return synchronyEventNames;
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return workerThreadEventNames;
    }

    // Schedules CustomAcceptButton.onToolChanged
    @Override
    public void $callEvent_UiStateMenu_ENTER_TOOL(CustomAcceptButton bean, boolean firstCall) {
        // firstCall is ignored, so every delivery arms the timer with the same value of 30,
        // whether it is the first call or a repeat.
        onToolChanged.setTimeOut(30, bean);
    }

    // Schedules CustomAcceptButton.onToolChanged
    @Override
    public void $callEvent_UiStateMenu_LEAVE_AND_REVERT_TOOL(CustomAcceptButton bean, boolean firstCall) {
        onToolChanged.setTimeOut(30, bean);
    }

    // Schedules CustomAcceptButton.onToolChanged
    @Override
    public void $callEvent_UiStateMenu_ACCEPT_AND_LEAVE(CustomAcceptButton bean, boolean firstCall) {
        onToolChanged.setTimeOut(30, bean);
    }

    // Schedules CustomAcceptButton.onToolChanged
    @Override
    public void $callEvent_UiStateMenu_LEAVE_TOOL(CustomAcceptButton bean, boolean firstCall) {
        onToolChanged.setTimeOut(30, bean);
    }

    // Schedules CustomAcceptButton.onToolChanged
    @Override
    public void $callEvent_UiStateMenu_ACCEPT_CLICKED(CustomAcceptButton bean, boolean firstCall) {
        onToolChanged.setTimeOut(30, bean);
    }

}
