/*
 * One radar axis, its label text and maximum, filled by setters and serialized through @Expose.
 */
package net.lanbezo.echarts;

import com.google.gson.annotations.Expose;

public class RadarIndicator {
	@Expose
	private String text;
	@Expose
	private float max;

	public void setText(String text) {
		this.text = text;
	}

	public void setMax(float max) {
		this.max = max;
	}
}
