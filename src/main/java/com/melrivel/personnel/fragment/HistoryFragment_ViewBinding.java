/*
 * Binds three views of a HistoryFragment's layout into its fields and passes each text change of
 * the search view to its onSearchTextChanged. The constructor does all lookups at once. Because
 * they are the required kind, a missing view or one of the wrong type makes binding fail. unbind
 * reverses this: it nulls the fields and detaches the watcher from the search view it kept, and it
 * can run only once.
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

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Kept so unbind can find the search view again to detach the watcher.
   */
  private View view2131296769;

  private TextWatcher view2131296769TextWatcher;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_title, "field 'mTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearchTextChanged'");
    view2131296769 = view;
    // Only onTextChanged forwards the text; the other two callbacks are empty.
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
    HistoryFragment target = this.target;
    // Clearing target below makes a second unbind find null here and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mTitle = null;
    target.mList = null;

    ((TextView) view2131296769).removeTextChangedListener(view2131296769TextWatcher);
    view2131296769TextWatcher = null;
    view2131296769 = null;
  }
}
