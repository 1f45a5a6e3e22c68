/*
 * Plain holder of public references to the text, image and layout views of one list row, with no
 * behavior of its own, so whoever fills it decides what each field shows.
 */
package com.milabex.pands.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder {
    public TextView titre;
    public TextView Date;
    public TextView TextDate;
    public ImageView Priority;
    public View problemPrio;
    public ImageView DelImage;
    public ImageView EditImage;
    public ImageView DateImage;
    public ImageView Cat;
    public ImageView solution;
    public LinearLayout LayoutInfo;
    public LinearLayout CatLayout;
}
