package in.alvatix.alvatix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Turns each Folder in an array into a list row: it reuses a recycled view or inflates the given
 * layout, then fills in the icon, the hidden URL, the date and a fixed prompt.
 */
public class FolderAdapter extends ArrayAdapter<Folder>
{
    Context mContext;
    int layoutResourceId;
    /**
     * The same array passed to super; getView indexes it directly by position.
     */
    Folder data[] = null;
    LinearLayout ll2;
    RelativeLayout rl ;
    TextView tv8,tv9;
    public FolderAdapter(Context mContext, int layoutResourceId, Folder[] data)
    {
        super(mContext, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        View row = convertView;

        // A recycled row is reused as is; only a missing one is inflated.
        if(row == null)
        {
            // Casts the context, so the adapter must be created with an Activity or this throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
        }

        ImageView imageViewIcon = row.findViewById(R.id.imageViewFolderIcon);
        TextView textViewJudgementUrl = row.findViewById(R.id.textViewFolderName);
        TextView textViewDescription = row.findViewById(R.id.textViewFolderDescription);
        TextView textViewDate = row.findViewById(R.id.textViewDate);

        Folder folder = data[position];
        System.out.println("folder icon is "+folder.imageIcon);
        imageViewIcon.setImageResource(folder.imageIcon);
        // the URL is kept in the row but not shown
        textViewJudgementUrl.setText(folder.judgementViewUrl);
        textViewJudgementUrl.setVisibility(View.INVISIBLE);
        // Example: a date of "12-05" is shown as "Judgement Date :12-05", with no space after the
        // colon.
        textViewDate.setText("Judgement Date :"+folder.date);
        textViewDate.setTextColor(Color.BLACK);
        textViewDescription.setText("Tap to view judgement");
        textViewDescription.setTextColor(Color.BLUE);
        textViewDescription.setBackgroundColor(Color.MAGENTA);

        return row;
    }

}
