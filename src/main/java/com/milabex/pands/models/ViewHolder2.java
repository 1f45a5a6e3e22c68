/*
 * Plain holder of view references for a smaller row: a title, two icons, a layout.
 */
package com.milabex.pands.models;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder2 {
    public TextView titre;
    public ImageView DelImage;
    public ImageView EditSol;
    public LinearLayout LayoutInfo;
}
