/*
 * Backs a list of ValidCodeRespBean items with rows inflated from the activity_isme layout.
 * convert writes nothing into them, so each row shows that layout as inflated, whatever the item
 * holds.
 */
package com.lannevik.isme.adapter;

import android.content.Context;

import com.lannevik.isme.R;
import com.lannevik.isme.adapter2.BaseViewHolder;
import com.lannevik.isme.adapter2.ListBaseAdapter;
import com.lannevik.isme.bean.response.ValidCodeRespBean;

import java.util.List;

public class ValidCodeAdapter extends ListBaseAdapter<ValidCodeRespBean> {
    private Context context;

    public ValidCodeAdapter(Context context, List<ValidCodeRespBean> list) {
        super(context, R.layout.activity_isme, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, ValidCodeRespBean s, int position) {


    }


}
