/*
 * One polar axis set for a radar option, holding its RadarIndicator axes.
 */
package net.lanbezo.echarts;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RadarPolar {
	@Expose
	private List<RadarIndicator> indicator;

	public void setIndicator(List<RadarIndicator> indicator) {
		this.indicator = indicator;
	}
}
