/*
 * Describes one supplier product as it moves through review and sale. It holds the product's
 * identity and state; its category, brand and packaging ids; production details; stock levels;
 * creator and last-modifier fields; and attached lists of pictures and per-shop-type prices.
 * Alongside the ids it also carries display values such as category, brand, package, supplier and
 * city names, plus a single price, refund, service, suggested price and a shop collect id, so one
 * object can carry a product with its looked-up details. All accessors are plain gets and sets
 * with no checks, and the class is Serializable with a fixed serialVersionUID.
 */
package com.bc.hygys.model;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 
 * @comment: SupplierProduct实体定义
 */
public class SupplierProduct implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats streams written before and after compatible edits
	 * to the class, such as adding a field, as the same class version, until this number is
	 * changed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The state codes are not consecutive: 0 to 3 are new, approving, sell and off, then 8 is
	 * disapproved and 9 is deleted. A range test such as state > 3 therefore matches only
	 * disapproved and deleted.
	 */
	public static final short STATE_NEW = 0;

	public static final short STATE_APPROVING = 1;

	public static final short STATE_SELL = 2;

	public static final short STATE_OFF = 3;

	public static final short STATE_DISAPPROVED = 8;

	public static final short STATE_DELETED = 9;

	/**
	 * 供应商产品Id
	 */
	protected long supplierProductId;
	/**
	 * 状态：0-新创建，1-已提交,2-已上架,3-已下架,8-未通过,9-已删除
	 */
	protected short state;
	/**
	 * 一级类别id
	 */
	protected int productCategoryId1;
	/**
	 * 二级类别id
	 */
	protected int productCategoryId2;
	/**
	 * 三级类别id
	 */
	protected int productCategoryId3;
	/**
	 * 供应商id
	 */
	protected int supplierId;
	/**
	 * 商品编号
	 */
	protected String productCode;
	/**
	 * 商品名称
	 */
	protected String productName;
	/**
	 * 品牌Id
	 */
	protected int productBrandId;
	/**
	 * 规格X
	 */
	protected String packageX;
	/**
	 * 规格Y
	 */
	protected String packageY;
	/**
	 * 包装Id
	 */
	protected int productPackageId;
	/**
	 * 主图
	 */
	protected String mainImage;
	/**
	 * 生产日期
	 */
	protected Integer produceDate;
	/**
	 * 保质期
	 */
	protected Integer guaranteeTime;
	/**
	 * 生产批号
	 */
	protected String produceBatchNo;
	/**
	 * 货源地
	 */
	protected String sourceArea;
	/**
	 * 生产厂家
	 */
	protected String produceFactory;
	/**
	 * 库存
	 */
	protected int stockNum;
	/**
	 * 库存警报线
	 */
	protected int stockAlarmNum;
	/**
	 * 创建时间
	 */
	protected int createdTimestamp;
	/**
	 * 创建人ID
	 */
	protected int creatorId;
	/**
	 * 创建人姓名
	 */
	protected String creatorName;
	/**
	 * 修改时间
	 */
	protected int lastModified;
	/**
	 * 修改人ID
	 */
	protected int lastModifierId;
	/**
	 * 修改人姓名
	 */
	protected String lastModifierName;
	/**
	 * 数量
	 */
	protected int packageNum;
	/**
	 * 单价
	 */
	protected Integer unitPrice;
	/**
	 * 单位包装描述
	 */
	protected String unitPackage;
	/**
	 * 供应商产品图片
	 */
	protected List<SupplierProductPic> supplierProductPics;
	/**
	 * 供应商产品价格
	 */
	protected List<SupplierProductPrice> supplierProductPrices;
	/**
	 * 一级类别名称
	 */
	protected String categoryName1;
	/**
	 * 二级类别名称
	 */
	protected String categoryName2;
	/**
	 * 三级类别名称
	 */
	protected String categoryName3;
	/**
	 * 品牌名称
	 */
	protected String brandName;
	/**
	 * 包装名称
	 */
	protected String packageName;
	/**
	 * 价格
	 */
	protected Integer price;
	/**
	 * 返利额度
	 */
	protected int refound;
	/**
	 * 供应商名称
	 */
	protected String supplierName;
	/**
	 * 城市名称
	 */
	protected String cityName;
	/**
	 * 服务
	 */
	protected String service;
	/**
	 * 建议售价
	 */
	protected Integer suggestSellPrice;
	/**
	 * 商品销量
	 */
	protected long soldNum;
	/**
	 * 城市id
	 */
	protected int cityId;
	/**
	 * 店主收藏Id
	 */
	protected Long shopCollectId;
	/**
	 * 金币数
	 */
	protected Integer coinNum;

	/**
	 * unitPrice, produceDate, guaranteeTime, price, suggestSellPrice and coinNum are Integer
	 * rather than int, so they can be null when unset. Assigning a null one to an int, as in int p
	 * = getUnitPrice(), throws NullPointerException.
	 */
	public Integer getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Integer unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * shopCollectId is a Long and so may be null, unlike the long and int ids, which read as 0
	 * until set.
	 */
	public Long getShopCollectId() {
		return shopCollectId;
	}

	public void setShopCollectId(Long shopCollectId) {
		this.shopCollectId = shopCollectId;
	}

	public long getSupplierProductId() {
		return supplierProductId;
	}

	public void setSupplierProductId(long supplierProductId) {
		this.supplierProductId = supplierProductId;
	}

	public short getState() {
		return state;
	}

	/**
	 * Stores any short without checking it against the STATE_ constants. A new instance on which
	 * this is never called has state 0, which equals STATE_NEW, because Java initialises short
	 * fields to 0.
	 */
	public void setState(short state) {
		this.state = state;
	}

	public int getProductCategoryId1() {
		return productCategoryId1;
	}

	public void setProductCategoryId1(int productCategoryId1) {
		this.productCategoryId1 = productCategoryId1;
	}

	public int getProductCategoryId2() {
		return productCategoryId2;
	}

	public void setProductCategoryId2(int productCategoryId2) {
		this.productCategoryId2 = productCategoryId2;
	}

	public int getProductCategoryId3() {
		return productCategoryId3;
	}

	public void setProductCategoryId3(int productCategoryId3) {
		this.productCategoryId3 = productCategoryId3;
	}

	public int getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getProductBrandId() {
		return productBrandId;
	}

	public void setProductBrandId(int productBrandId) {
		this.productBrandId = productBrandId;
	}

	public String getPackageX() {
		return packageX;
	}

	public void setPackageX(String packageX) {
		this.packageX = packageX;
	}

	public String getPackageY() {
		return packageY;
	}

	public void setPackageY(String packageY) {
		this.packageY = packageY;
	}

	public int getProductPackageId() {
		return productPackageId;
	}

	public void setProductPackageId(int productPackageId) {
		this.productPackageId = productPackageId;
	}

	public String getMainImage() {
		return mainImage;
	}

	public void setMainImage(String mainImage) {
		this.mainImage = mainImage;
	}

	public Integer getProduceDate() {
		return produceDate;
	}

	public void setProduceDate(Integer produceDate) {
		this.produceDate = produceDate;
	}

	public Integer getGuaranteeTime() {
		return guaranteeTime;
	}

	public void setGuaranteeTime(Integer guaranteeTime) {
		this.guaranteeTime = guaranteeTime;
	}

	public String getProduceBatchNo() {
		return produceBatchNo;
	}

	public void setProduceBatchNo(String produceBatchNo) {
		this.produceBatchNo = produceBatchNo;
	}

	public String getSourceArea() {
		return sourceArea;
	}

	public void setSourceArea(String sourceArea) {
		this.sourceArea = sourceArea;
	}

	public String getProduceFactory() {
		return produceFactory;
	}

	public void setProduceFactory(String produceFactory) {
		this.produceFactory = produceFactory;
	}

	/**
	 * stockNum and stockAlarmNum are independent ints; nothing here compares them or stops stock
	 * from going below zero.
	 */
	public int getStockNum() {
		return stockNum;
	}

	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}

	public int getStockAlarmNum() {
		return stockAlarmNum;
	}

	public void setStockAlarmNum(int stockAlarmNum) {
		this.stockAlarmNum = stockAlarmNum;
	}

	/**
	 * Creation and modification times are held as int values set by the caller. lastModified is
	 * not updated automatically when another setter runs.
	 */
	public int getCreatedTimestamp() {
		return createdTimestamp;
	}

	public void setCreatedTimestamp(int createdTimestamp) {
		this.createdTimestamp = createdTimestamp;
	}

	public int getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(int creatorId) {
		this.creatorId = creatorId;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public int getLastModified() {
		return lastModified;
	}

	public void setLastModified(int lastModified) {
		this.lastModified = lastModified;
	}

	public int getLastModifierId() {
		return lastModifierId;
	}

	public void setLastModifierId(int lastModifierId) {
		this.lastModifierId = lastModifierId;
	}

	public String getLastModifierName() {
		return lastModifierName;
	}

	public void setLastModifierName(String lastModifierName) {
		this.lastModifierName = lastModifierName;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it appear in this product; it
	 * is null if the setter was never called.
	 */
	public List<SupplierProductPic> getSupplierProductPics() {
		return supplierProductPics;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
	 * that list are visible here.
	 */
	public void setSupplierProductPics(List<SupplierProductPic> supplierProductPics) {
		this.supplierProductPics = supplierProductPics;
	}

	/**
	 * Shares its list in the same way as the picture list: the returned list is the one held, and
	 * it is null until set.
	 */
	public List<SupplierProductPrice> getSupplierProductPrices() {
		return supplierProductPrices;
	}

	public void setSupplierProductPrices(List<SupplierProductPrice> supplierProductPrices) {
		this.supplierProductPrices = supplierProductPrices;
	}

	/**
	 * The three category names sit alongside productCategoryId1 to 3, but setting an id does not
	 * update its name, nor does setting a name update its id.
	 */
	public String getCategoryName1() {
		return categoryName1;
	}

	public void setCategoryName1(String categoryName1) {
		this.categoryName1 = categoryName1;
	}

	public String getCategoryName2() {
		return categoryName2;
	}

	public void setCategoryName2(String categoryName2) {
		this.categoryName2 = categoryName2;
	}

	public String getCategoryName3() {
		return categoryName3;
	}

	public void setCategoryName3(String categoryName3) {
		this.categoryName3 = categoryName3;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * price here is a nullable Integer, while SupplierProductPrice.price is an int; nothing in
	 * this class derives it from the supplierProductPrices list.
	 */
	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	/**
	 * refound, service and suggestSellPrice share names and types with fields in
	 * SupplierProductPrice, yet no code here copies values between them.
	 */
	public int getRefound() {
		return refound;
	}

	public void setRefound(int refound) {
		this.refound = refound;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public Integer getSuggestSellPrice() {
		return suggestSellPrice;
	}

	public void setSuggestSellPrice(Integer suggestSellPrice) {
		this.suggestSellPrice = suggestSellPrice;
	}

	/**
	 * soldNum is a long, so it can exceed the int range of 2147483647 that limits stockNum.
	 */
	public long getSoldNum() {
		return soldNum;
	}

	public void setSoldNum(long soldNum) {
		this.soldNum = soldNum;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public Integer getCoinNum() {
		return coinNum;
	}

	public void setCoinNum(Integer coinNum) {
		this.coinNum = coinNum;
	}

	/**
	 * packageNum is a plain int that defaults to 0, and unitPackage is free text; neither is
	 * checked against productPackageId or packageName.
	 */
	public int getPackageNum() {
		return packageNum;
	}

	public void setPackageNum(int packageNum) {
		this.packageNum = packageNum;
	}

	public String getUnitPackage() {
		return unitPackage;
	}

	public void setUnitPackage(String unitPackage) {
		this.unitPackage = unitPackage;
	}

}
