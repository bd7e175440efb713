/*
 * Looks up an integer for a longitude/latitude pair through a GPS_SrtmData rooted at a base
 * directory, forwarding whatever progress listener was set.
 */
package muc.ble.hrm;

public class GPS_Srtm {
    private GPS_SrtmData srtmData;
    public interface OnProgressListener {
        void onProgress(String text,int percent);
    }
    private OnProgressListener muc_OnProgressListener;

    public GPS_Srtm(String base_dir) {

        srtmData = new GPS_SrtmData(base_dir);
    }

    public int get_SRTM_Data( double lng,double lat)
    {
        try
        {
            return srtmData.load(lng, lat, muc_OnProgressListener);
        }
        catch(Exception error)
        {
            // Any exception from the load becomes -32768, which callers must read as failure.
            return -32768;
        }

    }



    public void setListener(OnProgressListener listener) {
        muc_OnProgressListener = listener;
    }
}
