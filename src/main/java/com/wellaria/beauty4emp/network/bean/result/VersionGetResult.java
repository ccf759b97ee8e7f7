package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class VersionGetResult implements Serializable {
    /**
     * The version code of the newest build.
     */
    @Expose(serialize = false)
    private int version;

    @Expose(serialize = false)
    private String longDesc;

    /**
     * Where the apk is downloaded from; name is the file name it is saved under.
     */
    @Expose(serialize = false)
    private String url;

    @Expose(serialize = false)
    private String name;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
