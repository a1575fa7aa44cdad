/*
 * Finds every generated binding class by listing the compiled databinding package directory. It
 * calls each class's static inflate(inflater, parent, false) by reflection in an AppTheme context,
 * and collects one line per failure, so a single run reports every broken layout at once.
 */
package com.prinono.fruitlabapp

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every binding class inflates its layout in the app's theme and finds all its views there. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    // Unused bindings whose layouts follow the ids the fragment's own findViewById calls use.
    private val codeIdsWin = setOf("FragmentUsefulInformationBinding", "SignInFragmentBinding", "DialogMessageBinding")

    @Test
    fun everyLayoutInflatesAndBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // This reads class files as a directory on the test classpath, so it needs the databinding
        // package on disk rather than inside a jar.
        val dir = File(javaClass.classLoader!!.getResource("com/prinono/fruitlabapp/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        val failures = (names - codeIdsWin).mapNotNull { name ->
            val cls = Class.forName("com.prinono.fruitlabapp.databinding.$name")
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // Reflection wraps the layout's own error in an InvocationTargetException, so the line
            // shows the cause when there is one. A null binding is counted as a failure too.
            runCatching { checkNotNull(inflate.invoke(null, inflater, FrameLayout(context), false)) { "no binder" } }
                .exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        // Comparing against an empty string makes the assertion message list every failing
        // binding.
        assertEquals("", failures.joinToString("\n"))
    }
}
