package com.prinono.fruitlabapp

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * On a device LinkMovementMethod.getInstance() always hands back the one instance, which the app's
 * ExpandableTextView relies on; Robolectric's own shadow makes a new one per call. Named in
 * robolectric.properties.
 */
@Implements(LinkMovementMethod::class)
class ShadowSingleLinkMovementMethod {
    companion object {
        private var instance: LinkMovementMethod? = null

        @JvmStatic
        @Implementation
        fun getInstance(): MovementMethod = instance ?: LinkMovementMethod().also { instance = it }
    }
}
