/*
 * Wires the view holder's text view to the row that was inflated, and clears it again on unbind.
 * The constructor looks up the required view by id and assigns it. unbind then drops both the
 * holder and the view, and throws if it is called a second time.
 */
package com.melrivel.personnel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class SearchStaffAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchStaffAdapter.MyViewHolder target;

  public SearchStaffAdapter$MyViewHolder_ViewBinding(SearchStaffAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView_list_item_search_staff, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchStaffAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
