/*
 * Base for hover binders: bind() sets root visibility through an overridable hook, then delegates
 * filling views to the subclass.
 */
package hover.bind.base

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.content.item.Background

abstract class HoverBinder<TItem : Background, TViewBinding : ViewBinding> {

    abstract fun bindContent(binding: TViewBinding, item: TItem, backgroundCover: ImageView?)

    open fun setRootVisible(viewBinding: TViewBinding) {
        viewBinding.root.visibility = View.VISIBLE
    }

    fun bind(item: TItem, viewBinding: TViewBinding, backgroundCover: ImageView?) {
        // Runs on every bind, so a reused root hidden earlier is shown again.
        setRootVisible(viewBinding)
        bindContent(viewBinding, item, backgroundCover)
    }

}
