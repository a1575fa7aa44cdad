/*
 * Pairs a menu id with an optional image view, both reassignable after construction.
 */
package com.prinono.fruitlabapp.model.homepage

import android.widget.ImageView

class BottomMenu(var menuId: Int, var icon: ImageView?) {

}
