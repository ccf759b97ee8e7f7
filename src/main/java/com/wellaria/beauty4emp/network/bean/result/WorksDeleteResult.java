package com.wellaria.beauty4emp.network.bean.result;

import java.io.Serializable;

/**
 * @描述 作品删除结果
 */

public class WorksDeleteResult implements Serializable {
}
