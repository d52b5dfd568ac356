package com.sp.helper.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens the game SDK opens (QQ/WeChat login bridge and its demo screen): plain
 * activities with their own layouts, outside the app's data-binding base.
 */
public class BaseActivity extends AppCompatActivity {
}
