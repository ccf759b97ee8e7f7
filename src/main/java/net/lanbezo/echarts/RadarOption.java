/*
 * Top-level radar option with two flags, one RadarLegend, a list of RadarPolar indicator sets and
 * a list of Radar series. Each is set by its own setter and written out by Gson through @Expose.
 * The type declares no getters.
 */
package net.lanbezo.echarts;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The ECharts option of a radar chart, in the shape the chart page reads.
 */
public class RadarOption {
	@Expose
	private boolean calculable;
	@Expose
	private boolean animation;
	@Expose
	private RadarLegend legend;
	@Expose
	private List<RadarPolar> polar;
	@Expose
	private List<Radar> series;

	public void setCalculable(boolean calculable) {
		this.calculable = calculable;
	}

	public void setAnimation(boolean animation) {
		this.animation = animation;
	}

	public void setLegend(RadarLegend legend) {
		this.legend = legend;
	}

	public void setPolar(List<RadarPolar> polar) {
		this.polar = polar;
	}

	public void setSeries(List<Radar> series) {
		this.series = series;
	}
}
