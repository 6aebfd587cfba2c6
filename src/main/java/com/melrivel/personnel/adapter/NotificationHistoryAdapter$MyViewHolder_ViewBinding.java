/*
 * Fills the five view fields of a NotificationHistoryAdapter.MyViewHolder from its item view by
 * id, with findRequiredViewAsType throwing when a view is missing, and nulls them again on unbind,
 * which may run only once per binding.
 */
package com.melrivel.personnel.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class NotificationHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationHistoryAdapter.MyViewHolder target;

  @UiThread
  public NotificationHistoryAdapter$MyViewHolder_ViewBinding(NotificationHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationHistoryAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first makes every later unbind hit the check above.
    this.target = null;

    target.title = null;
    target.date = null;
    target.status = null;
    target.reply = null;
    target.layout = null;
  }
}
