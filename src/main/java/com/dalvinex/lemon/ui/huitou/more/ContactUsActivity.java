/*
 * Screen that shows the contact-us layout under the contact-us title, with nothing beyond the base
 * activity's setup.
 */
package com.dalvinex.lemon.ui.huitou.more;

import android.os.Bundle;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.BaseActivity;

public class ContactUsActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.contact_us_layout);
        setTitle(R.string.contact_us);
    }
}
