/*
 * Holds a user's profile: ids, points and coin balances, contact and company details, verification
 * and password-set flags, a VIP level and one VipLevelChangeEvent. Values are read through getters
 * and are neither checked nor derived from each other. setRealName is the only way to change
 * state, so every other field keeps whatever was stored.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class UserProfile extends Content {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds one level change as a date, an event type and the from and to levels. All four are
	 * primitives, so a missing event field reads as 0.
	 */
	public static class VipLevelChangeEvent extends Content {
    
	  private static final long serialVersionUID = 1L;

	  @JsonField private long changeDate;
	  /**
	   * Held as a bare int, with no constants in this class naming its values.
	   */
	  @JsonField private int eventType;
	  @JsonField private int fromLevel;
	  @JsonField private int toLevel;
	  
    public long getChangeDate() {
      return changeDate;
    }
    public int getEventType() {
      return eventType;
    }
    public int getFromLevel() {
      return fromLevel;
    }
    public int getToLevel() {
      return toLevel;
    }
    
  }
	
	@JsonField private long aid; //用户id
	@JsonField private boolean autoReinvest; //是否启用了自动将还款进行下一次投资
	@JsonField private long bonusPoint; //用户当前积分
	@JsonField private String[] boundSocialAccounts; //绑定的社交账户
	@JsonField private String companyAddr; //公司地址
	@JsonField private String companyCert; //公司认证
	@JsonField private String companyName; //公司名称
	@JsonField private String companyPhone; //公司电话
	@JsonField private long downgradeInMillis; //到期降级时间 (和下面的vipLevelChangeEvent对应，是到期降级信息)
	@JsonField private double drCoin; //帝娜币余额
	@JsonField private String email; //绑定邮箱
	@JsonField private boolean emailVerified; //邮箱是否已认证
	@JsonField private boolean enterprise; //是否企业用户
	@JsonField private boolean foreigner; //是否外国人
	@JsonField private String gender; //用户性别
	@JsonField private String idCard; //用户证件号码（哈希版）
	@JsonField private boolean landingPwdSeted; //登录密码是否已设置
	@JsonField private long lastDailyBonusPoint; //前一个自然日里赚取的所有积分
	@JsonField private long lastDailyDrCoinAmount; //前一个自然日里赚取的所有帝娜币
	@JsonField private String maskedPhone; //影射过的手机号
	@JsonField private boolean mobilePhoneVerified; //手机号是否验证过
	@JsonField private boolean paymentPwdSeted; //支付密码是否已设置
	
	@JsonField private String phone; //绑定手机号
	@JsonField private String profilePictureURL; //用户头像URL
	@JsonField private String realName; //用户的真实姓名
	@JsonField private String selfReferralKey; //用户自己的推荐码
	@JsonField private String username; //用户名
	@JsonField private boolean usernameSeted; //用户名是否已设置
	@JsonField private int vipLevel; //用户当前VIP等级
	@JsonField private VipLevelChangeEvent vipLevelChangeEvent; //VIP等级变化（升或降）
	
	public long getAid() {
	  return aid;
	}
	
	public long getBonusPoint() {
	  return bonusPoint;
	}
	
	/**
	 * Returns the stored array itself, not a copy, and null if none was stored.
	 */
	public String[] getBoundSocialAccounts() {
	  return boundSocialAccounts;
	}
	
	public String getCompanyAddr() {
	  return companyAddr;
	}
	
	public String getCompanyCert() {
	  return companyCert;
	}
	
	public String getCompanyName() {
	  return companyName;
	}
	
	public String getCompanyPhone() {
	  return companyPhone;
	}
	
	public long getDowngradeInMillis() {
	  return downgradeInMillis;
	}
	
	public double getDrCoin() {
	  return drCoin;
	}
	
	public String getEmail() {
	  return email;
	}
	
	public String getGender() {
	  return gender;
	}
	
	public String getIdCard() {
	  return idCard;
	}
	
	public long getLastDailyBonusPoint() {
	  return lastDailyBonusPoint;
	}
	
	public long getLastDailyDrCoinAmount() {
	  return lastDailyDrCoinAmount;
	}
	
	/**
	 * maskedPhone and phone are separate fields; getMaskedPhone does not derive its value from
	 * phone.
	 */
	public String getMaskedPhone() {
      return maskedPhone;
    }

    public String getPhone() {
	  return phone;
	}
	
	public String getProfilePictureURL() {
	  return profilePictureURL;
	}
	
	public String getRealName() {
	  return realName;
	}
	
	public String getSelfReferralKey() {
	  return selfReferralKey;
	}
	
	public String getUsername() {
	  return username;
	}
	
	public int getVipLevel() {
	  return vipLevel;
	}
	
	/**
	 * Returns null when no change event was stored. Its date and level fields are then not
	 * available, even if downgradeInMillis is set.
	 */
	public VipLevelChangeEvent getVipLevelChangeEvent() {
      return vipLevelChangeEvent;
    }
	
	public boolean isAutoReinvest() {
	  return autoReinvest;
	}
	
	public boolean isEmailVerified() {
	  return emailVerified;
	}
	
	public boolean isEnterprise() {
	  return enterprise;
	}
	
	public boolean isForeigner() {
	  return foreigner;
	}
	
	/**
	 * The landing, payment and username flags are stored values; none is worked out from whether
	 * the matching field is non-null.
	 */
	public boolean isLandingPwdSeted() {
	  return landingPwdSeted;
	}
    
    public boolean isMobilePhoneVerified() {
	  return mobilePhoneVerified;
	}
    
    public boolean isPaymentPwdSeted() {
	  return paymentPwdSeted;
	}
    
    public boolean isUsernameSeted() {
	  return usernameSeted;
	}
    
    /**
     * This is the only setter in UserProfile. It replaces realName with the given value, null
     * included, with no check, and the new value is what getRealName returns from then on.
     */
    public void setRealName(String realName) {
      this.realName = realName;
    }
	
}
