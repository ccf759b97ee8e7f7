// Stand-in for the barcodescanner zbar library (me.dm7.barcodescanner.zbar): the served one needs the
// device's camera and native decoder, which this host lacks. One scanned code, by its contents.
package me.dm7.barcodescanner.zbar;

public class Result {

    private String mContents;

    public String getContents() {
        return mContents;
    }

    public void setContents(String contents) {
        mContents = contents;
    }
}
