/*
 * Shows one picture from a list of image strings as a full page, and a tap on it closes the
 * hosting activity. The position and list are stored in the fragment arguments and read back in
 * initView. A valid position loads the picture through Glide, and an out-of-range position or an
 * empty list shows the background colour instead.
 */
package com.brilano.bigphoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.brilano.base.R;

import java.util.ArrayList;
import java.util.List;

public class PictrueFragment extends Fragment {
    private List<String> list;
    private int position;

    /**
     * The framework needs a no-argument constructor to recreate the fragment from its saved
     * arguments.
     */
    public PictrueFragment() {
    }

    // The position and pictures travel in the arguments, so a fragment the system recreates keeps them.
    public PictrueFragment(int position, List<String> list) {
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        // The list is copied into an ArrayList, because a Bundle stores only ArrayLists. The list
        // passed in must not be null.
        arguments.putStringArrayList("list", new ArrayList<>(list));
        setArguments(arguments);
    }

    private void initView(View view) {
        // requireArguments throws when no arguments were set, so creating the fragment with the
        // no-argument constructor alone fails here.
        position = requireArguments().getInt("position");
        list = requireArguments().getStringArrayList("list");
        ImageView imageView = view.findViewById(R.id.scale_pic_item);
        //设置图片资源
        if (list.size() != 0 && list.size() > position) {
            // With a list of three pictures, position 2 loads list.get(2) here, while position 3
            // fails the size check and takes the else branch. The global_bg colour shows until the
            // load finishes, and all cached forms are kept on disk.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.color.global_bg).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(list.get(position)).transition(DrawableTransitionOptions.withCrossFade()).apply(requestOptions).into(imageView);
        } else {
            //没有对应图片时显示背景色
            imageView.setImageResource(R.color.global_bg);
        }

        // A tap anywhere on the image finishes the activity, which closes the picture viewer.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container argument is ignored.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_scale_pic_item, null);
        initView(view);

        return view;
    }
}
