package com.velrizo.cxedu.student.enity.familycommittee;

import java.io.Serializable;

/**
 * 家委会权限
 */
public class FamilyCommitteePermission implements Serializable {
}
