/*
 * An empty Fragment subclass with no members of its own.
 */
package com.brilano.bigphoto;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;

@SuppressLint("ValidFragment")
public class PictrueFragmentIcon extends Fragment {
}
