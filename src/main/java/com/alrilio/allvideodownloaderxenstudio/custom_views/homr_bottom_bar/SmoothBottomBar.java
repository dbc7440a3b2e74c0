package com.alrilio.allvideodownloaderxenstudio.custom_views.homr_bottom_bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.alrilio.allvideodownloaderxenstudio.R;
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * The main screen's bottom bar: one labelled item per entry of R.menu.main_bottom_bar, in menu
 * order. The active item is drawn highlighted; the bar starts on MainActivity.DEFAULT_TAB (Home),
 * the page the main screen opens on. A tap, or setSelectedItem, activates an item and
 * hands its index to the item-selected listener; setItemActiveIndex only moves the highlight.
 */
public class SmoothBottomBar extends LinearLayout {
  private static final int ACTIVE_BACKGROUND = 0xFF1E88E5;
  private static final int INACTIVE_BACKGROUND = 0xFFF5F5F5;

  private Function1<? super Integer, ?> onItemSelectedListener;
  private int itemActiveIndex;

  public SmoothBottomBar(Context context) {
    this(context, null);
  }

  public SmoothBottomBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    Menu menu = new PopupMenu(context, this).getMenu();
    new android.view.MenuInflater(context).inflate(R.menu.main_bottom_bar, menu);
    for (int i = 0; i < menu.size(); i++) {
      final int index = i;
      TextView item = new TextView(context);
      item.setText(menu.getItem(i).getTitle());
      item.setId(menu.getItem(i).getItemId());
      item.setGravity(Gravity.CENTER);
      item.setOnClickListener(v -> setSelectedItem(index));
      addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }
    setItemActiveIndex(MainActivity.DEFAULT_TAB);
  }

  public void setOnItemSelectedListener(Function1<? super Integer, ?> listener) {
    onItemSelectedListener = listener;
  }

  public int getItemActiveIndex() {
    return itemActiveIndex;
  }

  public void setItemActiveIndex(int index) {
    itemActiveIndex = index;
    for (int i = 0; i < getChildCount(); i++) {
      TextView item = (TextView) getChildAt(i);
      boolean active = i == index;
      item.setBackgroundColor(active ? ACTIVE_BACKGROUND : INACTIVE_BACKGROUND);
      item.setTextColor(active ? Color.WHITE : Color.DKGRAY);
    }
  }

  public void setSelectedItem(int index) {
    setItemActiveIndex(index);
    if (onItemSelectedListener != null) {
      onItemSelectedListener.invoke(index);
    }
  }
}
