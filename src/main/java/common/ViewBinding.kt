/*
 * Provides a delegated property that builds a view binding from a fragment's current view on first
 * read and rebuilds it whenever the fragment has a new view, so the binding never outlives its
 * view.
 */
package common

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds the fragment's current view with [bind], once per view. */
fun <T> viewBinding(fragment: Fragment, bind: (View) -> T) = ViewBindingProperty(bind)

class ViewBindingProperty<T>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {
    private var view: View? = null
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws IllegalStateException when read before the view exists or after it is
        // destroyed.
        val root = thisRef.requireView()
        // Compares identity, so a recreated view triggers a fresh bind.
        if (root !== view) {
            view = root
            binding = bind(root)
        }
        @Suppress("UNCHECKED_CAST")
        return binding as T
    }
}
