/*
 * Carries eight values, which are either views from a layout or styles resolved from theme
 * attributes, depending on which constructor runs. The view constructor stores eight widgets. The
 * Context constructor reads a TypedArray, turns its resource ids into styles through c_2.b, builds
 * a Paint colored from a ColorStateList, and recycles the array. Every field is typed Object, so
 * its class depends on the constructor used.
 */
package app.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.res.StyleableAttributes;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.play.core.appupdate.b_2;

public final class StyledItemBinding implements ViewBinding {

    public final Object paint;
    public final Object subtitleStyle;
    public final Object iconStyle;
    public final Object badgeStyle;
    public final Object dividerStyle;
    public final Object groupStyle;
    public final Object listStyle;
    public final Object titleStyle;

    /**
     * Fields are filled by assignment, not by name: subtitleStyle2 goes into titleStyle and the
     * TextView named paint into paint. The ConstraintLayout first argument is what getRoot
     * returns.
     */
    public StyledItemBinding(ConstraintLayout subtitleStyle, ImageView iconStyle, ImageView badgeStyle, ImageView dividerStyle, Group groupStyle, RecyclerView listStyle, TextView subtitleStyle2, TextView paint) {
        this.subtitleStyle = subtitleStyle;
        this.iconStyle = iconStyle;
        this.badgeStyle = badgeStyle;
        this.dividerStyle = dividerStyle;
        this.groupStyle = groupStyle;
        this.listStyle = listStyle;
        this.titleStyle = subtitleStyle2;
        this.paint = paint;
    }

    public StyledItemBinding(Context context) {
        // The data field of the f0 result is used as the style resource whose attributes, listed
        // in styledItemAttrs, are read. Each getResourceId(i, 0) below yields 0 when index i is
        // not set.
        TypedArray styledItem = context.obtainStyledAttributes(com.bumptech.glide.d_2.f0(context, 2130969458, MaterialCalendar.class.getCanonicalName()).data, StyleableAttributes.styledItemAttrs);
        this.subtitleStyle = c_2.b(styledItem.getResourceId(4, 0), context);
        this.titleStyle = c_2.b(styledItem.getResourceId(2, 0), context);
        this.iconStyle = c_2.b(styledItem.getResourceId(3, 0), context);
        this.badgeStyle = c_2.b(styledItem.getResourceId(5, 0), context);
        // Index 7 is read as colors rather than as a resource id, and its default color becomes
        // the Paint color below.
        ColorStateList fillColors = b_2.s(context, styledItem, 7);
        this.dividerStyle = c_2.b(styledItem.getResourceId(9, 0), context);
        this.groupStyle = c_2.b(styledItem.getResourceId(8, 0), context);
        this.listStyle = c_2.b(styledItem.getResourceId(10, 0), context);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(fillColors.getDefaultColor());
        // Called after every index has been read, because a TypedArray must not be read once it is
        // recycled.
        styledItem.recycle();
    }

    @Override
    public View getRoot() {
        // The cast succeeds when subtitleStyle holds a ConstraintLayout, which is what the view
        // constructor stores there.
        return (ConstraintLayout) this.subtitleStyle;
    }
}
