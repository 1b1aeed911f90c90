-- Back-office stand-in database (see stubs/README.md). Column names are the JSON keys the app reads,
-- so a master-data page is a plain SELECT. Plain TEXT everywhere except invoice numbers, row ids
-- and images (PNG bytes, sent base64-encoded).
CREATE TABLE UserMaster(UserID TEXT, UserName TEXT, Password TEXT, EmpNo TEXT, EmpName TEXT, UserDesc TEXT,
  CompanyID TEXT, DesignationID TEXT, BranchID TEXT, CreatedByID TEXT, CreatedDate TEXT, EditedByID TEXT,
  EditedDate TEXT, ActiveStatus TEXT, Administrator TEXT, MasterUser TEXT, Loginstatus TEXT, Machine TEXT);
CREATE TABLE Set_POTS_Info(Trans_Id TEXT, Company_Id TEXT, Brand_Id TEXT, Branch_Id TEXT, User_Id TEXT,
  Password TEXT, Menu_Name TEXT, POS_No TEXT, Device_No TEXT);
CREATE TABLE Inv_ItemMaster(ItemID TEXT, RecipeID TEXT, ItemName TEXT, Calory TEXT, Fat TEXT, Sodium TEXT,
  Carbohydrates TEXT, Protine TEXT, Minerals TEXT, Calcium TEXT, Phosphorous TEXT);
CREATE TABLE POS_Table_Template(CompanyID TEXT, BrandID TEXT, BranchID TEXT, TemplateID TEXT, TemplateName TEXT,
  BackColor TEXT, ActiveStatus TEXT);
CREATE TABLE POS_Table_Controls(ControlID TEXT, ControlName TEXT, TemplateID TEXT, ActiveStatus TEXT);
CREATE TABLE POS_DeliverySetup(ID TEXT, DeliveryName TEXT, Description TEXT, ActiveStatus TEXT);
CREATE TABLE POS_MenuCategory(ID TEXT, MenuName TEXT, CompanyID TEXT, BrandID TEXT, BranchID TEXT,
  POS_ITEM_CAT_ID TEXT, POS_ITEM_CAT_PARENT TEXT, POS_ITEM_CAT_NAME TEXT, E_BUTTON_NAME TEXT, B_BUTTON_NAME TEXT,
  BTN_BACK_COLOR TEXT, BTN_FORE_COLOR TEXT, KITCHEN_PRINTER TEXT, KITCHEN_DISPLAY TEXT, ActiveStatus TEXT,
  ItemLogo BLOB);
-- POS_ITEM_CAT_NAME of an item is looked up from POS_MenuCategory / Inv_ModifierCategory by the page.
CREATE TABLE POS_MenuItem(ID TEXT, Itemid TEXT, MenuName TEXT, ItemName TEXT, CompanyID TEXT, BrandID TEXT,
  Branchid TEXT, UNITID TEXT, UnitPrice TEXT, UNITCOST TEXT, Qty TEXT, POS_ITEM_CAT_ID TEXT, BTN_BACK_COLOR TEXT,
  BTN_FORE_COLOR TEXT, ActiveStatus TEXT, CreatedByID TEXT, CreatedDate TEXT, EditedByID TEXT,
  IsTaxIncluded TEXT, ItemLogo BLOB);
CREATE TABLE Inv_ModifierCategory(CompanyID TEXT, BrandID TEXT, ModifierCategoryID TEXT,
  ModifierCategoryName TEXT, ActiveStatus TEXT);
CREATE TABLE Inv_ModifierDetail(ModifierID TEXT, ID TEXT, ModifierName TEXT, ItemID TEXT, AddOn TEXT, Removal TEXT);
CREATE TABLE Inv_RecipeMaster(RecipeSetupID TEXT, RecipeSetupCode TEXT, RecipeSetupName TEXT,
  RecipeCategoryId TEXT, RecipeSubCategoryId TEXT, RecipeDirectionText TEXT, MarkedRecipe TEXT, Active TEXT,
  Images TEXT, TotalAmount TEXT, CompanyID TEXT, BrandID TEXT, AddonInRecipe TEXT, RemovalRecipe TEXT,
  ModifierRecipe TEXT);
CREATE TABLE Sys_GroupMaster(GroupID TEXT, CompanyID TEXT, BrandID TEXT, GroupName TEXT, GroupType TEXT,
  Description TEXT, CreatedByID TEXT, EditedByID TEXT, FromDate TEXT, ToDate TEXT, CreatedDate TEXT,
  EditedDate TEXT, IsActive TEXT);
-- Dates here are MM/dd/yyyy HH:mm:ss, the form the app's download parses.
CREATE TABLE Inv_ScheduleRecipePrice(ID TEXT, CompanyID TEXT, BrandID TEXT, GroupID TEXT, ItemID TEXT,
  NewUnitPrice TEXT, FromDate TEXT, ToDate TEXT, CreatedDate TEXT, CreatedBy TEXT, MasterUnitPrice TEXT);
CREATE TABLE Set_Parameter(ParameterID TEXT, CompanyID TEXT, BrandID TEXT, BranchID TEXT, UserID TEXT,
  ParaName TEXT, ParaValue TEXT, Description TEXT, EditedBy TEXT, EditedDate TEXT, IsSync TEXT);
CREATE TABLE Inv_TaxMaster(CompanyID TEXT, BrandID TEXT, BranchID TEXT, Tax_Id TEXT, Tax_Name TEXT, Type TEXT,
  Value TEXT, Order_ID TEXT, Order_Type TEXT, Field1 TEXT, Field2 TEXT, Field3 TEXT, Field4 TEXT, Field5 TEXT,
  IsActive TEXT, CreatedByID TEXT, CreatedDate TEXT, EditedByID TEXT, EditedDate TEXT);
CREATE TABLE Inv_SetItemTax(CompanyID TEXT, BrandID TEXT, MenuName TEXT, RecipeSetupID TEXT, ItemID TEXT, TaxID TEXT);
CREATE TABLE Set_DenominationDetail(CurrencyValues TEXT);
-- Back-office settings; Name 'MasterPrinter' holds the host:port GetMasterPrinter.aspx answers.
CREATE TABLE POS_Settings(Name TEXT PRIMARY KEY, Value TEXT);
-- Orders saved by SaveOrder.aspx. OrderStatus 'O' = open. IsCooked 'True' = the kitchen marked it
-- cooked (BackOffice.markCooked); GetCookedList.aspx lists those.
CREATE TABLE POS_SalesHeader(ID INTEGER PRIMARY KEY AUTOINCREMENT, InvNo INTEGER, CompanyID TEXT, BrandID TEXT,
  BranchID TEXT, Date TEXT, OrderDate TEXT, OrderTime TEXT, OrderType TEXT, TableNo TEXT, TableName TEXT,
  TableLocationID TEXT, TransType TEXT, PosNo TEXT, CustomerID TEXT, PaymentMethodID TEXT, CurrencyID TEXT,
  Shift TEXT, StaffMeal TEXT, TrainingMode TEXT, reference TEXT, TimeOrderd TEXT, TimeFinished TEXT,
  OrderStatus TEXT, OrderDispatch TEXT, CostInv TEXT, Tender TEXT, DiscountID TEXT, Discount TEXT,
  NetAmount TEXT, Gtotal TEXT, Post TEXT, Cancel TEXT, Status TEXT, IsPosted TEXT, CreatedByID TEXT,
  IsSync TEXT, EditedDate TEXT, Address TEXT, OrderMachineNo TEXT, NoOfGuest TEXT, IsCooked TEXT);
CREATE TABLE POS_SalesDetail(ID INTEGER PRIMARY KEY AUTOINCREMENT, InvNo INTEGER, Srno TEXT, autono TEXT,
  ItemID TEXT, UnitID TEXT, Qty TEXT, ReturnQty TEXT, UnitPrice TEXT, UnitCost TEXT, RefundAmt TEXT,
  isCooked TEXT, Discountpercentage TEXT, DiscountAmt TEXT, ModifierRecipe TEXT, PosNo TEXT, Push TEXT,
  IsPosted TEXT, IsSync TEXT, TaxAmount TEXT, PrintFlag TEXT);
-- Lines removed from an order, as posted to GetVoidPrint.aspx.
CREATE TABLE POS_VoidItem(ID INTEGER PRIMARY KEY AUTOINCREMENT, InvNo TEXT, CompanyID TEXT, BrandID TEXT,
  BranchID TEXT, PosNo TEXT, ItemID TEXT, IsModifier TEXT, Qty TEXT, PrintFlag TEXT, VoidDate TEXT);
