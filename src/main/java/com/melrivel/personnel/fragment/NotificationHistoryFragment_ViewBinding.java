/*
 * Binds the refresh layout, title and list of NotificationHistoryFragment into its fields, and
 * sends each text change of the search view to its onSearchTextChanged. All lookups happen in the
 * constructor, and a missing or wrongly typed view makes binding fail. unbind nulls the fields,
 * removes the watcher from the kept search view and must not run twice.
 */
package com.melrivel.personnel.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class NotificationHistoryFragment_ViewBinding implements Unbinder {
  private NotificationHistoryFragment target;

  /**
   * Stored so unbind can detach the watcher from the same view.
   */
  private View view2131296769;

  private TextWatcher view2131296769TextWatcher;

  public NotificationHistoryFragment_ViewBinding(final NotificationHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_title, "field 'mTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearchTextChanged'");
    view2131296769 = view;
    // onTextChanged alone passes the text on; before and after changes are ignored.
    view2131296769TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296769TextWatcher);
  }

  @Override
  public void unbind() {
    NotificationHistoryFragment target = this.target;
    // target is nulled next, so a repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mTitle = null;
    target.mList = null;

    ((TextView) view2131296769).removeTextChangedListener(view2131296769TextWatcher);
    // Dropping both references leaves nothing of the search view held by this binding.
    view2131296769TextWatcher = null;
    view2131296769 = null;
  }
}
