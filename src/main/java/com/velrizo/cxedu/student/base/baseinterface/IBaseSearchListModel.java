/*
 * Marker type for serializable search list models; declares no methods.
 */
package com.velrizo.cxedu.student.base.baseinterface;

import java.io.Serializable;

public interface IBaseSearchListModel extends Serializable {
}
