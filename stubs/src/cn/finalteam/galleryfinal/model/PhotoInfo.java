// Stand-in for the GalleryFinal library (cn.finalteam.galleryfinal), which no registry serves here:
// one photo handed to the callback, by the path of its file.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
