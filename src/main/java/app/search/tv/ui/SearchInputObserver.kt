/*
 * Reacts to each Resource<String> update for the search line. While the resource is Loading, the
 * recognition view is shown. When loading ends, the hint comes back. An Error writes its data into
 * the search line and shows a custom toast at the top end. A Success writes its text and passes it
 * on as a query.
 */
package app.search.tv.ui

import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import app.core.viewmodel.rx.Resource
import tv.fenvinor.androidtv.R

class SearchInputObserver<T>(val fragment: SearchFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val resource = t as Resource<String>
        val isLoading = resource is Resource.Loading
        fragment.setRecognitionVisible(isLoading)
        // Once loading ends, the hint is cleared if the line is selected and is otherwise restored
        // to the fragment's hint.
        if (resource !is Resource.Loading) {
            (fragment.findCachedViewById(R.id.searchLine) as EditText).hint = if ((fragment.findCachedViewById(R.id.searchLine) as EditText).isSelected) "" else fragment.hint
        }
        if (resource is Resource.Error) {
            (fragment.findCachedViewById(R.id.searchLine) as EditText).setText(resource.data)
            val toast = Toast(fragment.context?.applicationContext)
            // Gravity.TOP or Gravity.END
            toast.setGravity(8388661, fragment.toastOffsetX, fragment.toastOffsetY)
            // The custom layout is inflated with no parent and becomes the toast's whole view.
            toast.view = fragment.layoutInflater.inflate(R.layout.toast_unrecognized_error, null, false)
            toast.show()
        } else if (resource is Resource.Success) {
            (fragment.findCachedViewById(R.id.searchLine) as EditText).setText(resource.data)
            // Only a Success reaches the view model; an Error fills the line but starts no query.
            fragment.viewModel.onQueryChanged(resource.data)
        }
    }
}
