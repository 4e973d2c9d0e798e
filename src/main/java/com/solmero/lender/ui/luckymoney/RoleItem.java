/*
 * A serializable data holder for one selectable avatar role, keeping its image name, display name,
 * user id and two money figures as strings. Its one piece of logic turns the stored image name
 * into a drawable resource id at runtime. It looks the name up by reflection on the generated
 * drawable class and falls back to a default drawable when the lookup fails.
 */
package com.solmero.lender.ui.luckymoney;

import java.io.Serializable;
import java.lang.reflect.Field;

import solmero.com.R;

public class RoleItem implements Serializable {

	private String userId;
    private String imageName;
    private String name;
    private String totalWealth;
    private String accEarinings;

    public RoleItem(){}

    public RoleItem(String imageName, String name) {
        this.name = name;
        this.imageName = imageName;
    }

    /**
     * Builds "R.drawable.<imageName>", splits it on dots, loads the nested class "R$drawable" from
     * R's package and reads the static int field named by the third part. For example, "boy1"
     * gives field "boy1". A null name gives field "null", and any missing class or field returns
     * R.drawable.girl1. A name containing a dot keeps only its first segment.
     */
    public int convertedImageResouceId() {
        String clsString = "R.drawable." + imageName;

        String[] clsStrArr = clsString.split("\\.");
        String outClsName = clsStrArr[0] + "$" + clsStrArr[1];
        String innerClsStrName = clsStrArr[2];

        // package of the generated R class, e.g. "solmero.com."
        String rPackagePrefix = R.class.getName().substring(0, R.class.getName().lastIndexOf('.') + 1);

        Class<?> outClass;
        try {
            outClass = Class.forName(rPackagePrefix + outClsName);
            Field innerField = outClass.getDeclaredField(innerClsStrName);
            // The field is static, so the object passed to getInt is ignored.
            return innerField.getInt(innerField.getName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return R.drawable.girl1;
    }
    
    /** getter */
    
    public String getImageName() {
        return imageName;
    }

    public String getName() {
        return name;
    }
    
    public String getAccEarnings(){
    	return accEarinings;
    }
    
    public String getTotalWealth(){
    	return totalWealth;
    }
    public String getUserId(){
    	return userId;
    }
    
    
    /** setter */
    
    public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setAccEarnings(String accEarinings){
		this.accEarinings=accEarinings;
	}
	
	public void setTotalWealth(String totalWealth){
		this.totalWealth=totalWealth;
	}
	public void setUserId(String userId){
		this.userId=userId;
	}
}
