/*
 * Gives fragments a no-op refresh hook for subclasses to redraw.
 */
package jp.co.valmera.drill.fragments

import androidx.fragment.app.Fragment

abstract class BaseFragment: Fragment() {
    open fun refresh() {}
}
