/*
 * Single shared tab-configuration strategy whose callback leaves every tab as the mediator created
 * it.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal object OpenPhotoEditTabStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }
}
