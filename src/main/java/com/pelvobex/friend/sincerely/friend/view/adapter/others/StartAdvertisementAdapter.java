/*
 * Feeds a list of advertisement entries to a banner widget, one page per entry with an image and a
 * download button. The constructor hands the list to the BannerAdapter base, which calls
 * onCreateHolder and onBindView. Each bound page loads its image with Glide and wires the download
 * button to the listener given to setDownLoadListener. Until a listener is set, clicks on the
 * button do nothing.
 */
package com.pelvobex.friend.sincerely.friend.view.adapter.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.bean.AdvertisementBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class StartAdvertisementAdapter extends BannerAdapter<AdvertisementBean.DataBean, StartAdvertisementAdapter.BannerViewHolder> {

    private Context context;
    private ArrayList<AdvertisementBean.DataBean> listDate;
    private StartAdvertisementAdapter.DownLoadInterface downLoadInterface;

    public void setDownLoadListener(StartAdvertisementAdapter.DownLoadInterface listener) {
        this.downLoadInterface = listener;
    }

    public StartAdvertisementAdapter(Context context, ArrayList<AdvertisementBean.DataBean> listDate) {
        super(listDate);
        this.context = context;
        this.listDate = listDate;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_start_advertisement, parent, false);
        return new BannerViewHolder(view);
    }


    @Override
    public void onBindView(BannerViewHolder holder, final AdvertisementBean.DataBean data, int position, int size) {
        if (holder instanceof BannerViewHolder) {
            // A query string asking for JPEG format, interlacing and quality 30 is appended to the
            // loaded URL. The entry's stored URL is left unchanged.
            Glide.with(context)
                    .load(data.getUrl() + "?x-oss-process=image/format,jpg/interlace,1/quality,q_30")
                    .into(holder.ivItemAdvertisementImage);
            holder.ivItemAdvertisementDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downLoadInterface != null) {
                        // The name passed on runs from the last slash up to the last dot, keeping
                        // the slash. For example, ".../ads/banner01.png" yields "/banner01". The
                        // URL must have a dot after its last slash, or substring throws.
                        downLoadInterface.downLoadeClick(data.getUrl().substring(data.getUrl().lastIndexOf("/"), data.getUrl().lastIndexOf(".")), holder.ivItemAdvertisementImage);
                    }
                }
            });
        }
    }


    /**
     * Holds one banner page's image, download button and item layout. ButterKnife.bind fills these
     * package-visible fields through the generated binding class.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_advertisement_image)
        ImageView ivItemAdvertisementImage;
        @BindView(R.id.iv_item_advertisement_download)
        ImageView ivItemAdvertisementDownload;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the file-name part of the clicked entry's URL and the image view showing that
     * entry.
     */
    public interface DownLoadInterface {
        void downLoadeClick(String pictureName, View ivItemAdvertisementImage);
    }
}
