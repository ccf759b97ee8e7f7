/*
 * Holds a type and a RadarData list that Gson serializes; only setters exist, so it is never read
 * back.
 */
package net.lanbezo.echarts;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One radar series.
 */
public class Radar {
	@Expose
	private String type;
	@Expose
	private List<RadarData> data;

	public void setType(String type) {
		this.type = type;
	}

	public void setData(List<RadarData> data) {
		this.data = data;
	}
}
