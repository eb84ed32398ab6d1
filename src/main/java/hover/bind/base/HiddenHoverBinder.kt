/*
 * Hides the hover: the base bind() calls setRootVisible, here forced to GONE, then an empty
 * bindContent.
 */
package hover.bind.base

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.content.item.Background

class HiddenHoverBinder<TViewBinding: ViewBinding> : HoverBinder<Background, TViewBinding>() {

    override fun setRootVisible(viewBinding: TViewBinding) {
        // GONE rather than INVISIBLE, so the root takes no layout space.
        viewBinding.root.visibility = View.GONE
    }

    override fun bindContent(binding: TViewBinding, item: Background, backgroundCover: ImageView?) {
        //do nothing
    }
}
