/*
 * One radar series entry, a name with its values, written out by Gson through @Expose.
 */
package net.lanbezo.echarts;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RadarData {
	@Expose
	private String name;
	@Expose
	private List<Float> value;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(List<Float> value) {
		this.value = value;
	}
}
