/*
 * Binds a DescriptionEventChannelScreenItem into a rail row: a title, an HTML description, an
 * image, a name, an optional subtitle and one primary button. A press on the button forwards the
 * item's clickAction to the optional listener, and does nothing when either one is null. The
 * scrollbar is attached and detached with the window, as in the cinema description row.
 */
package app.cinema.description.delegates

import android.os.Build
import android.text.Html
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.about.panel.AboutState
import app.cinema.description.delegates.BaseRailAdapter.BaseRailViewHolder
import app.contentcard.presentation.KeyedContainerProvider
import app.image.loader.loadImageWithCorner
import app.payment.success.model.tabs.DescriptionEventChannelScreenItem
import app.recycler.prefetch.ViewHolderSpec
import app.ui.text.setTextOrGone
import ru.fenvinor.ui.tv.views.VerticalScrollbar
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R
import unnamed.ItemPaddingUpdater

class EventChannelDescriptionDelegate(
    stateHolder: KeyedContainerProvider,
    private val buttonClickListener: ((action: AboutState.ClickAction) -> Unit)? = null
) : BaseRailAdapter<DescriptionEventChannelScreenItem, Any, BaseRailViewHolder>(
    stateHolder,
    R.layout.item_event_channel_description,
    DescriptionEventChannelScreenItem::class.java
), ViewHolderSpec by defaultConfig {

    override fun onCreateViewHolder(parent: ViewGroup): BaseRailViewHolder {
        return super.onCreateViewHolder(parent).apply {
            outerMarginChangeListener = ItemPaddingUpdater(0, this)
            // The start margin is copied only when the holder is created; binding does not refresh
            // it here.
            outerMarginStart = this@EventChannelDescriptionDelegate.outerMarginStart
        }
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        viewHolder.itemView.apply {
            findViewById<VerticalScrollbar>(R.id.contentCardDescriptionEventChannelVerticalScroll)
                .attach(findViewById(R.id.contentCardDescriptionEventChannelScrollView))
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView
            .findViewById<VerticalScrollbar>(R.id.contentCardDescriptionEventChannelVerticalScroll)
            .detach()
    }

    override fun onBindViewHolder(
        item: DescriptionEventChannelScreenItem,
        holder: BaseRailViewHolder,
        payloads: List<Any?>
    ) = holder.itemView.run {
        findViewById<TextView>(R.id.contentCardDescriptionEventChannelTitle).apply {
            text = item.screenTitle
        }
        findViewById<TextView>(R.id.contentCardDescriptionEventChannelText).apply {
            val description = item.description
            // The two-argument fromHtml needs API 24, so older devices use the single-argument
            // form.
            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(description, 0)
            } else {
                Html.fromHtml(description)
            }
        }
        findViewById<AppCompatImageView>(R.id.contentCardDescriptionEventChannelImage).apply {
            loadImageWithCorner(item.imageUrl, 0)
        }
        findViewById<TextView>(R.id.contentCardDescriptionEventChannelName).apply {
            text = item.elementTitle
        }
        findViewById<TextView>(R.id.contentCardDescriptionEventChannelSubtitle).apply {
            setTextOrGone(item.elementSubtitle)
        }
        findViewById<OkkoButton>(R.id.contentCardDescriptionEventPrimaryButton).apply {
            text = item.buttonText
            // The listener is set again on each bind and reads clickAction from the captured item
            // only when pressed.
            setOnClickListener {
                item.clickAction?.let { buttonClickListener?.invoke(it) }
            }
        }

        Unit
    }

    companion object {
        /**
         * It is built without a holder factory, and one shared instance serves every delegate
         * through the class-level ViewHolderSpec delegation.
         */
        private val defaultConfig = ViewHolderSpec.create()
    }
}
