/*
 * Legend block of a radar option: an orientation, x and y placement strings, and the entry names
 * it lists. Setters fill it for Gson to serialize.
 */
package net.lanbezo.echarts;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RadarLegend {
	@Expose
	private String orient;
	@Expose
	private String x;
	@Expose
	private String y;
	@Expose
	private List<String> data;

	public void setOrient(String orient) {
		this.orient = orient;
	}

	public void setX(String x) {
		this.x = x;
	}

	public void setY(String y) {
		this.y = y;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
